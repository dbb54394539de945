/*
 * Navigation action from the classes screen to the new-player screen that passes the class id as
 * the "classId" string argument. Equality, hash code and text form depend only on that id, so two
 * instances built with the same id compare equal.
 */
package app.di.classes

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvevo.R

class ClassesToNewPlayerDirections(val classId: String) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_classesFragment_to_newPlayerFragment
    }

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("classId", classId)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ClassesToNewPlayerDirections) return false
        return classId == other.classId
    }

    override fun hashCode(): Int {
        val id = this.classId
        return id.hashCode()
    }

    override fun toString(): String {
        return "ActionClassesFragmentToNewPlayerFragment(classId=$classId)"
    }
}
