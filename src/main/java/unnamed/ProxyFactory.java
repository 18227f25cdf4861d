/*
 * Subclass of BaseFactory that adds nothing beyond passing its variable provider to the superclass
 * constructor.
 */
package unnamed;

public class ProxyFactory extends BaseFactory {

    public ProxyFactory(VariableProvider variableProviderInterface) {
        super(variableProviderInterface);
    }

}
