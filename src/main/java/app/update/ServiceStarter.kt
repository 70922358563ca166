/*
 * Delegates to the service's pollMetadata suspend call when invoked.
 */
package app.update

import ru.miterix.radio.RadioService

class ServiceStarter(private val service: RadioService) {
    suspend operator fun invoke() {
        service.pollMetadata()
    }
}
