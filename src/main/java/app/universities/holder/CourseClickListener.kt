package app.universities.holder

import android.view.View
import com.elvevo.core.data.model.Course

/** Clase para el clic a los items no populares */
internal class CourseClickListener internal constructor(
    private val course: Course,
    private val onClick: (Course) -> Unit
) : View.OnClickListener {

    /**
     * Invokes the callback with the course bound to this row; the clicked view is ignored.
     */
    override fun onClick(v: View?) {
        onClick.invoke(course)
    }
}
