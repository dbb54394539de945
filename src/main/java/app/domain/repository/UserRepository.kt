package app.domain.repository

/**
 * Repository related to the User.
 */
interface UserRepository {
}
