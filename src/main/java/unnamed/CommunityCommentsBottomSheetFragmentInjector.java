/*
 * Writes dependencies straight into the fragment's fields; the fragment must already exist, and
 * the presenter argument lands in its viewModelFactory field.
 */
package unnamed;

import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.community.CommunityCommentsBottomSheetFragment;

public final class CommunityCommentsBottomSheetFragmentInjector implements Holder<CommunityCommentsBottomSheetFragment> {
  public static void injectPresenter(CommunityCommentsBottomSheetFragment instance, ScreenViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }

  public static void injectAccountManager(CommunityCommentsBottomSheetFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
