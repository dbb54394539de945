/*
 * Holds a product's catalog fields and implements Parcelable so Android can pass it through a
 * Parcel. Parcel reads are positional, so writeToParcel and ProductCreator.createFromParcel must
 * handle the ten fields in the same order and with matching types.
 */
package app.billing.model

import android.os.Parcel
import android.os.Parcelable

data class Product(
    var id: String? = null,
    var image: String? = null,
    var name: String? = null,
    var sku: String? = null,
    var upgradeTo: String? = null,
    var hasDiscount: Boolean = false,
    var description: String? = null,
    var accessMonths: Int = 0,
    var cheapestPrice: Int = 0,
    var price: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes fields in constructor order and ignores flags. Nullable strings are written as they
     * are.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(image)
        dest.writeString(name)
        dest.writeString(sku)
        dest.writeString(upgradeTo)
        // Encoded as 1 or 0. createFromParcel turns any non-zero Int back into true.
        dest.writeInt(if (hasDiscount) 1 else 0)
        dest.writeString(description)
        dest.writeInt(accessMonths)
        dest.writeInt(cheapestPrice)
        dest.writeInt(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()
    }

    class ProductCreator : Parcelable.Creator<Product> {
        /**
         * Passes values to the constructor in the order writeToParcel wrote them. Reordering
         * either side shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel) =
            Product(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
