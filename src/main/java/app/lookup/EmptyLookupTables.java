/*
 * Provides one shared LookupTables instance whose five maps each come from c_2.A0().
 */
package app.lookup;

import kotlin.collections.c_2;

public abstract class EmptyLookupTables {

  public static final LookupTables EMPTY = new LookupTables(
      c_2.A0(), c_2.A0(), c_2.A0(), c_2.A0(), c_2.A0()
  );
}
