package unnamed;

import android.content.Context;

/**
 * Creates a component for a context from the given builder.
 */
public interface ComponentProvider {

  /**
   * Uses the given builder to produce the component for the given context.
   */
  Component createComponent(Context context, Component.Builder builder);

}
