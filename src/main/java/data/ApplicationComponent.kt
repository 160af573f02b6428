package data

/**
 * Holds the [CoreComponent] for the lifecycle of the application.
 */
object ApplicationComponent {
    private var _coreComponent: CoreComponent? = null

    val coreComponent: CoreComponent
        get() = checkNotNull(_coreComponent) {
            "Make sure to call ApplicationComponent.init()"
        }

    /**
     * Must run before any coreComponent access. A second call replaces the existing component.
     */
    fun init() {
        _coreComponent = CoreComponentImpl()
    }
}
