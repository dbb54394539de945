/*
 * Holds the player screen's required classId and rebuilds it from a Bundle, rejecting a bundle
 * that lacks the key or maps it to null.
 */
package app.di.player

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlayerFragmentArgs(
    val classId : String
) : NavArgs {
    companion object{
        
        @JvmStatic
        fun fromBundle (bundle : Bundle) : PlayerFragmentArgs {
            bundle.setClassLoader(PlayerFragmentArgs::class.java.classLoader)

            val classId : String?

            if (bundle.containsKey("classId")){
                classId = bundle.getString("classId")
                if (classId == null) {
                    throw IllegalArgumentException("Argument \"classId\" is marked as non-null but was passed a null value.")
                }
            }
            else{
                throw IllegalArgumentException("Required argument \"classId\" is missing and does not have an android:defaultValue")
            }
            return PlayerFragmentArgs(classId)
        }
    }
}
