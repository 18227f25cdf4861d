/*
 * Writes a ScreenViewModelFactory into a HelpQuestionsActivity's viewModelFactory field; the
 * activity instance must already exist.
 */
package unnamed;

import com.prinevio.azkarga.presentation.screen.help.activity.HelpQuestionsActivity;

public final class HelpQuestionsActivityInjector implements Holder<HelpQuestionsActivity> {

  public static void injectPresenter(HelpQuestionsActivity instance,
      ScreenViewModelFactory setPresenter) {
    instance.viewModelFactory = setPresenter;
  }
}
