/*
 * Shows the details of one Moladin item passed in the launching intent and reports an impression
 * for it. Its button opens the Moladin form. The item comes only from the intent, and the user
 * only from the view model's session.
 */
package id.co.cyvaren.presentation.moladin

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.util6.loadImage
import dagger.hilt.android.AndroidEntryPoint
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityDetailMoladinInfoBinding
import id.co.cyvaren.presentation.moladin.form.FormMoladinActivity
import id.co.cyvaren.presentation.moladin.model.MoladinModel
import app.mapper.UserMapper

@AndroidEntryPoint
class DetailMoladinInfoActivity :
    Hilt_DetailMoladinInfoActivity<DetailMoladinVM, ActivityDetailMoladinInfoBinding>(ActivityDetailMoladinInfoBinding::inflate) {


    override val viewModel: DetailMoladinVM by viewModels()

    /**
     * Only touches viewModel, which the lazy viewModels delegate creates on first access. No
     * LiveData is observed.
     */
    override fun observeData() {
        viewModel
    }

    override fun onPreInit() {

        // Without this extra nothing is filled in and no impression is sent.
        val data = intent?.getParcelableExtra<MoladinModel>("KEY_DATA_MOLADIN")

        data?.let {

            val thumbnailUrl = data.imageUrl
            binding.tvTitle.text = data.title
            binding.tvDescriptionValue.text = data.description

            // The description label is hidden when the description is null or empty.
            binding.tvDescription.isVisible = !TextUtils.isEmpty(data.description)

            // With an empty URL the banner keeps whatever the layout gives it, and no placeholder
            // is loaded.
            if (!TextUtils.isEmpty(thumbnailUrl)) {
                binding.ivDetailBanner.loadImage(
                    data.imageUrl,
                    R.drawable.placeholder_thumbnail_on_detail
                )
            }


            // Records an impression for the shown item, sent with the stored user mapped to a
            // profile. It is tied to the view model's compositeDisposable.
            viewModel.moladinUseCase.postAdImpression(
                viewModel.compositeDisposable,
                data.id,
                UserMapper.toProfile(viewModel.userRepository.getUser())
            )
        }


    }

    override fun initViews() {
        updateToolbarWithDefaults(
            binding.toolbar.toolbar,
            "",
            true
        )
        binding.toolbar.setTitle("Detail")
    }


    override fun setupListeners() {
        binding.btnMoreInfo.setNavigateOnClick(FormMoladinActivity::class.java)
    }

}
