package app.universities.holder

import android.view.View
import com.elvevo.core.data.model.Course

/** Clase para el clic a los items populares */
internal class PopularClickListener internal constructor(
    private val course: Course,
    private val onClick: (Course) -> Unit
) : View.OnClickListener {

    /**
     * Reports the course captured at bind time; the clicked view is ignored.
     */
    override fun onClick(v: View?) {
        onClick.invoke(course)
    }
}
