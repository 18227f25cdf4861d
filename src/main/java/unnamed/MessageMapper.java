/*
 * Shared stateless md3 that casts its argument to Message and maps it.
 */
package unnamed;

public class MessageMapper implements md3 {
    public static final MessageMapper INSTANCE = new MessageMapper();

    @Override
    public Object invoke(Object value) {
        return MessageFunctions.mapMessage((Message) value);
    }
}
