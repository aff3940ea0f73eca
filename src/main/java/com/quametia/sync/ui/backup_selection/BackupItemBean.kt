/*
 * Holds one selectable backup item (its icon, title, optional subtitle and count, type and
 * selection state) and makes it Parcelable by writing and reading each field through Parcel by
 * hand.
 */
package com.quametia.sync.ui.backup_selection

import android.os.Parcel
import android.os.Parcelable

import com.quametia.sync.enums.BackupSelectionEnum

data class BackupItemBean (
    val iconResId: Int,  // Resource ID for the icon
    val title: String,  // Item title
    val subtitle: String?,  // Optional subtitle
    val itemCount: String?,  // Optional item count
    val itemType: BackupSelectionEnum,  // Type of backup item
    var isSelected: Boolean  // Whether the item is selected for backup
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconResId)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(itemCount)
        // The enum is stored by its name, so renaming a BackupSelectionEnum constant makes valueOf
        // throw when reading a parcel written with the old name.
        parcel.writeString(itemType.name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BackupItemBean> {
        override fun createFromParcel(parcel: Parcel): BackupItemBean {
            // Fields are read in exactly the order writeToParcel wrote them; title and type must
            // be non-null or !! throws.
            return BackupItemBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                BackupSelectionEnum.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BackupItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
