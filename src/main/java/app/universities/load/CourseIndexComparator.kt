/*
 * Orders items by the index of Course; any non-Course item throws ClassCastException.
 */
package app.universities.load

import com.elvevo.core.data.model.Course

internal class CourseIndexComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as Course).index, (o2 as Course).index)
}
