package app.universities.load

import com.elvevo.core.data.model.Course
import com.elvevo.onboarding.ui.universities.UniversitiesViewModel

internal suspend fun UniversitiesViewModel.loadUniversities() {
    // cargar las universidades del repositorio
    val courses: List<Course> = courseRepository.loadCoursesByTag("university")
    // courseList and the observable list both hold the full result in repository order.
    courseList = courses
    mutableCourses.value = courses
    // Only courses tagged popular are published, sorted by index; if none are tagged, an empty
    // list is published.
    val filteredCourses: MutableCollection<Course> = mutableListOf()
    // Filtrar los cursos con la etiqueta 'popular'
    courses.forEach { course ->
        if (course.tags.contains("popular"))
            filteredCourses.add(course)
    }
    // Ordenar ésta lista por índice
    mutableFilteredCourses.value = filteredCourses.sortedWith(PopularIndexComparator())
}
