package builders;

import app.hilt.components.ViewModelComponentBuilder;

/**
 * Builds the retained component of one activity.
 */
public interface ServiceBuilder extends ViewModelComponentBuilder {
}
