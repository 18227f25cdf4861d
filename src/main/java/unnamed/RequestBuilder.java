package unnamed;

import java.util.List;

/**
 * Defines a request builder interface with a method for specifying arguments.
 */
public interface RequestBuilder extends RequestOptionsBase {
  /**
   * Returns a RequestBuilder set up with these types and the extra item.
   */
  RequestBuilder withArguments(KotlinType outputType, List<KotlinType> parameterTypes, KotlinType defaultReturnType, ActionItem<Option.Key<?>, ?> extra);
}
