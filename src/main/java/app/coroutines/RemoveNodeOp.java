/*
 * A two-step atomic operation on a linked node. prepare passes, returning null, only while owner's
 * state is still expected; otherwise it returns FAILURE. complete then replaces this operation in
 * the affected node's next reference: with node when marker is null, or with next when it is not.
 * On success, node is then linked to next through g.
 */
package app.coroutines;

import kotlin.jvm.internal.Intrinsics;

import coroutinesupport.AtomicMarkers;
import coroutinesupport.AtomicOperation;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import logging.Logger2;

public final class RemoveNodeOp extends AtomicOperation {
   /**
    * Must be set before complete runs after a successful prepare, or checkNotNull throws.
    */
   public kotlinx.coroutines.internal.b_2 next;
   public final StatefulJob owner;
   public final Object expected;
   public final kotlinx.coroutines.internal.b_2 node;

   public RemoveNodeOp(kotlinx.coroutines.internal.b_2 node, StatefulJob owner, Object expected) {
      this.owner = owner;
      this.expected = expected;
      this.node = node;
   }

   @Override
   public final void complete(Object affected, Object marker) {
      // A null marker is the success signal that prepare returns.
      boolean succeeded = marker == null;
      kotlinx.coroutines.internal.b_2 removed = this.node;
      kotlinx.coroutines.internal.b_2 update;
      if (succeeded) {
         update = removed;
      } else {
         update = this.next;
      }

      kotlinx.coroutines.internal.b_2 affectedNode = (kotlinx.coroutines.internal.b_2) affected;
      // If the operation failed and next was never set, the reference is left as it is.
      if (update != null) {
         AtomicReferenceFieldUpdater nextUpdater = kotlinx.coroutines.internal.b_2.x;
         do {
            // Retries only while the affected node still points at this operation. Once another
            // thread has replaced it, the loop stops without writing.
            if (nextUpdater.compareAndSet(affectedNode, this, update)) {
               if (succeeded) {
                  kotlinx.coroutines.internal.b_2 following = this.next;
                  Intrinsics.checkNotNull(following);
                  // Runs only after this thread's own swap succeeded, so node is linked to next
                  // exactly once.
                  removed.g(following);
               }
               break;
            }
         } while(nextUpdater.get(affectedNode) == this);
      }

   }

   @Override
   public final Logger2 prepare(Object affected) {
      boolean unchanged;
      if (this.owner.getState() == this.expected) {
         unchanged = true;
      } else {
         unchanged = false;
      }

      // Compares by reference, so an equal but distinct state object still fails.
      return unchanged ? null : AtomicMarkers.FAILURE;
   }
}
