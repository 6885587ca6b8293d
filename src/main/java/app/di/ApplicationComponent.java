package app.di;

/**
 * The dependency graph as the screens receive it in injectComponent; AppComponent is the implementation.
 */
public interface ApplicationComponent {
}
