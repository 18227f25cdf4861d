package unnamed;

/**
 * A {@link TripleFunction} that passes its three arguments to {@link OperatorUtil#apply}.
 *
 * @see TripleFunction
 */
public class TripleArgFunction implements TripleFunction {
  /**
   * Holds no state, so the single shared INSTANCE serves every caller.
   */
  public static final TripleArgFunction INSTANCE = new TripleArgFunction();

  @Override
  public Object invoke(Object arg1, Object arg2, Object arg3) {
    return OperatorUtil.apply(arg1, arg2, arg3);
  }
}
