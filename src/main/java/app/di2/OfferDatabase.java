package app.di2;

/**
 * The application component's type: the entry points Hilt reads from the application, plus the
 * application's own injection. AppModule is the one implementation.
 */
public abstract class OfferDatabase extends ViewModelComponentBase {
}
