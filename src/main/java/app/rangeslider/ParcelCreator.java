/*
 * Parcelable creator shared by two types: kind 0 rebuilds a range seek bar SavedState, any other
 * kind an AppSettingsDialog; newArray follows the same split.
 */
package app.rangeslider;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaygoo.widget.SavedState;

import pub.devrel.easypermissions.AppSettingsDialog;

public final class ParcelCreator implements Parcelable.Creator {
   public final int kind;

   public ParcelCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.kind) {
      default:
         return new AppSettingsDialog(parcel);
      case 0:
         // The superclass part is read first by the constructor, then six fields in a fixed order
         // that has to match the order in which the state was written.
         SavedState state = new SavedState(parcel);
         state.x = parcel.readFloat();
         state.y = parcel.readFloat();
         state.z = parcel.readFloat();
         state.A = parcel.readInt();
         state.B = parcel.readFloat();
         state.C = parcel.readFloat();
         return state;
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.kind) {
      case 0:
         return new SavedState[size];
      default:
         return new AppSettingsDialog[size];
      }
   }
}
