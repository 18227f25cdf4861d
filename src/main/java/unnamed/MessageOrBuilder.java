package unnamed;

/**
 * Implementations return their type's default instance and report whether they are initialized.
 */
public interface MessageOrBuilder {
  /**
   * Get an instance of the type with all fields set to their default values.
   */
  ProtoMessage getDefaultInstanceForType();

  /**
   * Returns true if the message is initialized.
   */
  boolean isInitialized();
}
