/*
 * ValueCallback2 specialised to Object, adding no members of its own.
 */
package unnamed;

public class ObjectBaseModel extends ValueCallback2<Object> {
}
