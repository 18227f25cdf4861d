/*
 * Wraps a ResultViewModel as a Kotlin no-argument function whose invoke calls
 * ResultViewModel.resolve on it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ResultAdapter implements Function0 {
  public final ResultViewModel viewModel;

  public ResultAdapter(ResultViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public Object invoke() {
    return ResultViewModel.resolve(viewModel);
  }
}
