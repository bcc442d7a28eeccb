/*
 * Shows a five-page onboarding pager. The title and subtitle below it follow the selected page,
 * and the view model's events send the user to the main screen, to registration, or to an
 * email-verification dialog. initViews builds the intro list and one fragment per intro,
 * setupListeners keeps the labels in step and starts the onboarding request, and observeData
 * handles the events that result. The intros list is shared between initViews and the page
 * callback, which reads it by pager position.
 */
package id.co.cyvaren.presentation.introduction

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import app.common.DialogHelper
import extensions.observe
import id.co.obtedex.model.response.intro.Intro
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityIntroV3Binding
import id.co.cyvaren.presentation.introduction.fragment.IntroFragment
import id.co.cyvaren.presentation.main.MainActivity
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2
import adapter.MainPagerAdapter as OfferDatabase
import app.greeting.login.EmailRetryClickListener

@AndroidEntryPoint
class IntroActivity :
  Hilt_IntroActivity<IntroViewModel, ActivityIntroV3Binding>(ActivityIntroV3Binding::inflate) {

  companion object {
    private const val START_INDEX = 0
  }

  override val viewModel: IntroViewModel by viewModels()
  lateinit var mAdapter: OfferDatabase
  /**
   * Its order matches the order of the fragments, so a pager position is also an index into this
   * list.
   */
  private val intros = arrayListOf<Intro>()

  override fun initViews() {
    binding.apply {
      intros.addAll(
      mutableListOf<Intro>().apply {
        // The indexes 0 to 4 are added in order to an empty list, so each insert appends. A
        // skipped or out-of-order index would throw IndexOutOfBoundsException.
        add(
          START_INDEX,
          Intro(
            image = R.drawable.bg_onbroading_one,
            title = getString(R.string.ob_one_label_title),
            subtitle = getString(R.string.ob_one_label_content)
          )
        )
        add(
          1,
          Intro(
            image = R.drawable.bg_onbroading_two,
            title = getString(R.string.ob_two_label_title),
            subtitle = getString(R.string.ob_two_label_content)

          )
        )
        add(
          2,
          Intro(
            image = R.drawable.bg_onbroading_three,
            title = getString(R.string.ob_three_label_title),
            subtitle = getString(R.string.ob_three_label_content)
          )
        )
        add(
          3,
          Intro(
            image = R.drawable.bg_onbroading_four,
            title = getString(R.string.ob_four_label_title),
            subtitle = getString(R.string.ob_four_label_content)
          )
        )
        add(
          4,
          Intro(
            image = R.drawable.bg_onboarding_five,
            title = getString(R.string.ob_five_label_title),
            subtitle = getString(R.string.ob_five_label_content)
          )
        )
      })
      // Builds one IntroFragment per intro, in the same order, so the adapter and intros have the
      // same size.
      mAdapter = OfferDatabase(
      this@IntroActivity,
      intros.map { intro ->
        IntroFragment().apply {
          val bundle = Bundle()
          // Each fragment gets its own Intro under the key "intro".
          bundle.putParcelable(
            "intro",
            intro
          )
          arguments = bundle
        }
      })

      // Fills the labels with the first page's text up front, so they are not blank before any
      // page change is reported.
      bindIntro(intro = intros[0])

      vpIntro.adapter = mAdapter
      // The indicator is attached after the adapter is set, so it sees all five pages.
      dotsIndicator.setViewPager2(vpIntro)
    }
  }

  override fun observeData() {
    // States other than the three handled below fall into the empty else branch and are ignored.
    observe(viewModel.eventLiveData) { state ->
      when (state) {
        is IntroViewModel.UiState.ToMainActivity -> MainActivity.start(this@IntroActivity)
        is IntroViewModel.UiState.GotoSignUpActivityWithBundle -> {
          // The id uses toString(), so a null becomes the text "null"; name, email, gender and
          // birthday fall back to an empty string instead.
          RegisterActivityV2.start(
          this@IntroActivity,
          state.provider,
          state.socialMediaAuthData.socialMediaName ?: "",
          state.socialMediaAuthData.socialMediaEmail ?: "",
          state.socialMediaAuthData.socialMediaGender ?: "",
          state.socialMediaAuthData.socialMediaId.toString(),
          state.socialMediaAuthData.socialMediaBirthday ?: "")
        }
        is IntroViewModel.UiState.EmailNotVerified -> {
          // Passes the dialog's title, message and button text, plus a retry listener built with
          // null and this activity.
          DialogHelper.showDialog(
          this@IntroActivity,
          getString(R.string.label_dialog_message_verification_required),
          getString(R.string.label_dialog_message_email_not_verified),
          getString(R.string.label_btn_resend_email_verification),
          EmailRetryClickListener(null, this@IntroActivity))
        }
        else -> {
        }
      }
    }
  }

  override fun setupListeners() {
    binding.apply {
      vpIntro.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int) {
        }

        @SuppressLint("DefaultLocale")
        override fun onPageSelected(position: Int) {
          // Uses position as an index into intros, which relies on the pager having exactly as
          // many pages as the list.
          bindIntro(intro = intros[position])
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
      })

      // The result of getOnboarding comes back through eventLiveData and is handled in
      // observeData.
      btnStarted.setOnClickListener {
        viewModel.getOnboarding()
      }

    }
  }

  /**
   * Sets only the title and subtitle text. The image field of the Intro is not used here.
   */
  private fun bindIntro(intro: Intro) {
    binding.tvTitle.text = intro.title
    binding.tvSubtitle.text = intro.subtitle
  }

}
