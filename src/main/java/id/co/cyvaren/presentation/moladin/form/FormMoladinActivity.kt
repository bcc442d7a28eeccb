/*
 * Runs a two-step form inside one ViewAnimator. Child 0 collects contact details, vehicle type and
 * BPKB ownership, child 1 collects vehicle, amount and tenor details, and child 2 shows a success
 * summary. Each submit button checks its page's text fields and marks failing ones with a red
 * background and an error label, which the next edit clears. submitStep then checks the selections
 * kept in fields and copies values into the single shared submitForm object. Step 2 hands that
 * object to the view model, and a true value from its loading LiveData switches to the success
 * page, while firstFormSubmitted lets a back press step from page 2 to page 1.
 */
package id.co.cyvaren.presentation.moladin.form

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import app.ui.ActionRunnable
import com.google.gson.GsonBuilder
import app.common.PhoneUtils
import contracts.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import id.co.obtedex.model.request.moladin.MoladinSubmitForm
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityFormMoladinBinding
import id.co.cyvaren.presentation.main.MainActivity
import id.co.cyvaren.presentation.moladin.DetailMoladinVM
import java.net.URLDecoder
import java.text.DecimalFormat
import logging.AppLogger
import util.LocaleHelper
import util.formatDate
import util.replaceText
import app.util6.gone
import extensions.observeLiveData
import views.textOf
import app.util6.visible

@AndroidEntryPoint
class FormMoladinActivity : Hilt_FormMoladinActivity<DetailMoladinVM, ActivityFormMoladinBinding>(
    FormBindingInflater
) {

    /**
     * Set by selectVehicleType to "car" or "motorcycle". It stays null until a type is tapped, and
     * submitStep(1) rejects null with a toast.
     */
    var vehicleType: String? = null
    /**
     * selectBpkbOption sets this to "0" for option 1 or "1" for the other option. A null value
     * blocks step 1.
     */
    private var bpkbOwnership: String? = null
    /**
     * Each tap on the agreement checkbox toggles this, and submitStep(2) refuses to submit while
     * it is false.
     */
    private var agreed = false
    /**
     * Sent as strings in step 1. Nothing in this class assigns them, so "0.0" is sent unless they
     * are set from outside.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * True only after page 1 has been passed and before the success page appears. onBackPressed
     * reads it to choose where back goes.
     */
    private var firstFormSubmitted:Boolean = false
    /**
     * Obtained through the viewModels delegate, which creates the view model lazily on first
     * access.
     */
    override val viewModel: DetailMoladinVM by viewModels()

    /**
     * Scratch flag for submitStep(1). It is reset to true there and cleared by validateField for
     * each missing selection.
     */
    private var valid = true
    /**
     * Must be non-empty for step 2 to submit, and it feeds the "<tenor> Bulan" text on the success
     * page. This class reads it but never assigns it; setTenorLabel only changes the field's text.
     */
    var tenor:String = ""

    /**
     * One request object filled in two stages: step 1 writes the contact fields, and step 2 adds
     * the vehicle fields and sends it. Passing step 1 again overwrites its earlier values.
     */
    private val submitForm = MoladinSubmitForm()

    /**
     * The returned string is URL-decoded as UTF-8 and written to the location field only while
     * that field is still empty, so existing text is kept. A null or empty result, or an exception
     * while decoding, leaves the field unchanged.
     */
    private val locationLauncher: ActivityResultLauncher<String> =registerForActivityResult(ResultContract(1)) { data: String? ->
        if (data != null) {
            if(!TextUtils.isEmpty(data) && TextUtils.isEmpty(binding.formFirst.edtLocation.text)){
                try {
                    binding.formFirst.edtLocation.setText(URLDecoder.decode(data, "utf-8"))
                }catch (ex:Exception){}
            }
        }
    }

    /**
     * Sets up the toolbar, marks step 1 in the progress indicator and attaches error clearers to
     * every validated text field on both pages. edtReferralCode gets none because it is never
     * validated.
     */
    override fun initViews() {
        val bind=binding
        updateToolbarWithDefaults(bind.toolbar.toolbar, "", true)
        bind.toolbar.setTitle("Dana Tunai")
        updateProgress(bind.moladinVpSelector1,bind.moladinVpSelector2,0)
        binding.formFirst.apply {
            addErrorClearer(tvErrorName,edtName)
            addErrorClearer(tvErrorEmail,edtEmail)
            addErrorClearer(tvErrorLocation,edtLocation)
            addErrorClearer(tvErrorPhone,edtPhoneNumber)
        }
        binding.formSecond.apply {
            addErrorClearer(tvErrorBrand,edtVehicleBrand)
            addErrorClearer(tvErrorType,edtVehicleType)
            addErrorClearer(tvErrorYear,edtVehicleYear)
            addErrorClearer(tvErrorAmount,edtAmount)
            addErrorClearer(tvErrorTenor,edtTenor)
        }
    }

    /**
     * A true loading value is taken as the point where the submission went out: the success
     * summary is built and shown. A false value does nothing.
     */
    override fun observeData() {
        observeLiveData(this, viewModel.loadingLive) { isLoading ->
            if(isLoading){
                val bind = binding
                // Cleared so that a back press on the success page takes the MainActivity branch
                // in onBackPressed instead of returning to page 1.
                firstFormSubmitted=false
                // amount!! and toInt() throw if step 2 stored no amount or a non-integer string.
                // DecimalFormat("#,###") groups thousands, so 1500000 becomes "1,500,000" where
                // the locale groups with commas; replaceText is then called with ',' and '.'
                // before "Rp. " is prepended.
                val amount = "Rp. ${replaceText(DecimalFormat("#,###").format(submitForm.amount!!.toInt()),",",".")}"
                val dateFormat = "EEEE, d MMMM yyyy, HH:mm"

                val dateDefault=formatDate(System.currentTimeMillis(),dateFormat)
                var daySuccess=dateDefault
                // The English day and month names from formatDate are mapped to Indonesian below.
                // If formatDate returns a name not listed, dayId or monthId stays empty.
                var dayEn=formatDate(System.currentTimeMillis(),"EEEE")
                var dayId=""
                var monthId=""
                var monthEn=formatDate(System.currentTimeMillis(),"MMMM")
                when(dayEn){
                    "Monday"->{
                        dayId="Senin"
                    }
                    "Tuesday"->{
                        dayId="Selasa"
                    }
                    "Wednesday"->{
                        dayId="Rabu"
                    }

                    "Thursday"->{
                        dayId="Kamis"
                    }

                    "Friday"->{
                        dayId="Jumat"
                    }
                    "Saturday"->{
                        dayId="Sabtu"
                    }

                    "Sunday"->{
                        dayId="Minggu"
                    }

                }
                when(monthEn){
                    "January"->{
                        monthId="Januari"
                    }

                    "February"->{
                        monthId="Februari"
                    }
                    "March"->{
                        monthId="Maret"
                    }
                    "April"->{
                        monthId="April"
                    }
                    "May"->{
                        monthId="Mei"
                    }
                    "June"->{
                        monthId="Juni"
                    }
                    "July"->{
                        monthId="Juli"
                    }
                    "August"->{
                        monthId="Agustus"
                    }
                    "September"->{
                        monthId="September"
                    }
                    "October"->{
                        monthId="Oktober"
                    }
                    "November"->{
                        monthId="November"
                    }
                    "December"->{
                        monthId="Desember"
                    }

                }

                // The English day and month names found in daySuccess are passed to replaceText
                // together with their Indonesian forms.
                daySuccess=replaceText(daySuccess,dayEn,dayId)
                daySuccess=replaceText(daySuccess,monthEn,monthId)
                if(LocaleHelper.getCurrentLanguage(this)!="en"){
                    daySuccess=dateDefault
                }

                binding.consProgressForm.gone()

                val bind2 = bind.formSuccess

                
                bind2.tvMformSuccess3.text = daySuccess
                bind2.tvMformSuccess6.text = amount
                // For example, a tenor of "12" gives "12 Bulan".
                bind2.tvMformSuccess8.text = String.format("${tenor} Bulan")
                binding.vaForm.displayedChild= 2



            }
        }
    }

    override fun setupListeners() {
        binding.formFirst.apply {
            edtPhoneNumber.addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(s: Editable?) {
                    if(s!=null){
                        // A lone "0" typed into the empty field is replaced by the +62 prefix,
                        // with the cursor placed after it. The setText call re-enters
                        // afterTextChanged with length 3, so it does not loop.
                        if(s.length==1 && s.toString()=="0"){
                            edtPhoneNumber.setText("+62")
                            edtPhoneNumber.setSelection(3)
                        }
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })

            // Type 1 is car and type 2 is motorcycle. For the BPKB options, both the checkbox and
            // its label select the same option.
            setClickAction(ivMoladinTypeCar) { selectVehicleType(this@FormMoladinActivity,1) }
            setClickAction(ivMoladinTypeMotorcycle) { selectVehicleType(this@FormMoladinActivity, 2) }
            setClickAction(checkboxOption1) { selectBpkbOption(this@FormMoladinActivity, 1) }
            setClickAction(tvLabelOption1) { selectBpkbOption(this@FormMoladinActivity, 1) }
            setClickAction(checkboxOption2) { selectBpkbOption(this@FormMoladinActivity, 2) }
            setClickAction(tvLabelOption2) { selectBpkbOption(this@FormMoladinActivity, 2) }
            // Hides the keyboard, then launches the location picker with an empty input;
            // locationLauncher handles the result.
            setClickAction(btnLocation) {
                hideKeyboard()
                locationLauncher.launch("", null)
            }

            // All four checks run even after an earlier one fails, so every invalid field is
            // marked at once. Only when all pass does submitStep(1) go on to check the selections.
            setClickAction(btnSubmitFirst) {
                var isValid =false
                var isValidName =false
                var isValidEmail =false
                var isValidLoc =false
                var isValidPhone =false

                if (edtName.text.isNullOrEmpty()) {
                    isValidName=false
                    edtName.setBackgroundResource(R.drawable.bg_rounded_field_red_8)
                    tvErrorName.visible();


                }else{
                    isValidName=true
                }

                if (edtLocation.text.isNullOrEmpty()) {
                    isValidLoc=false
                    edtLocation.setBackgroundResource(R.drawable.bg_rounded_field_red_8)
                    tvErrorLocation.visible();


                }else{
                    isValidLoc=true
                }

                // Patterns.EMAIL_ADDRESS must match the whole text, so an empty field fails here
                // as well.
                if (!Patterns.EMAIL_ADDRESS.matcher(edtEmail.text.toString()).matches()) {
                    isValidEmail=false
                    edtEmail.setBackgroundResource(R.drawable.bg_rounded_field_red_8)
                    tvErrorEmail.visible();


                }else{
                    isValidEmail=true
                }

                // The phone number passes only if it has at least 9 characters and PhoneUtils
                // accepts it for the country code derived from it; the != true comparison treats
                // any result other than true as invalid. For example, "+62812" has 6 characters
                // and fails the length check.
                if (edtPhoneNumber.length()<9) {
                    isValidPhone=false
                    edtPhoneNumber.setBackgroundResource(R.drawable.bg_rounded_field_red_8)
                    tvErrorPhone.visible();


                }else{
                    isValidPhone=true;
                    
                    var phone=edtPhoneNumber.text.toString().trim()
                    if(PhoneUtils.isValidPhoneNumber(phone,PhoneUtils.getCountryCode(phone))!=true){
                        isValidPhone=false
                        edtPhoneNumber.setBackgroundResource(R.drawable.bg_rounded_field_red_8)
                        tvErrorPhone.visible();
                    }


                }


                isValid=isValidName && isValidPhone && isValidEmail && isValidLoc


                if(isValid){
                    submitStep(1)
                }

            }


            // This block is nested inside formFirst.apply, so names here resolve against the
            // second page's binding first.
            binding.formSecond.apply {
                // Only emptiness is checked here. The tenor value and the agreement are checked in
                // submitStep(2).
                setClickAction(btnSubmitFinal) {
                    var isValid=false
                    var isValidBrand=false
                    var isValidType=false
                    var isValidYear=false
                    var isValidAmount=false;
                    var isValidTenor=false;


                    if (edtVehicleBrand.text.isNullOrEmpty()) {
                        isValidBrand=false
                        edtVehicleBrand.setBackgroundResource(R.drawable.bg_rounded_field_red_8)
                        tvErrorBrand.visible();

                    }else{
                        isValidBrand=true
                    }

                    if (edtVehicleType.text.isNullOrEmpty()) {
                        isValidType=false
                        edtVehicleType.setBackgroundResource(R.drawable.bg_rounded_field_red_8)
                        tvErrorType.visible();

                    }else{
                        isValidType=true;
                    }

                    if (edtVehicleYear.text.isNullOrEmpty()) {
                        isValidYear=false
                        edtVehicleYear.setBackgroundResource(R.drawable.bg_rounded_field_red_8)
                        tvErrorYear.visible();

                    }else{
                        isValidYear=true;
                    }

                    if (edtAmount.text.isNullOrEmpty()) {
                        isValidAmount=false
                        edtAmount.setBackgroundResource(R.drawable.bg_rounded_field_red_8)
                        tvErrorAmount.visible();

                    }else{
                        isValidAmount=true;
                    }

                    if (edtTenor.text.isNullOrEmpty()) {
                        isValidTenor=false
                        edtTenor.setBackgroundResource(R.drawable.bg_rounded_field_red_8)
                        tvErrorTenor.visible();

                    }else{
                        isValidTenor=true;
                    }

                    isValid=isValidBrand && isValidType && isValidYear && isValidAmount && isValidTenor



                    if(isValid){
                        submitStep(2)
                    }

                }

                // Both the tenor icon and the tenor button open the delayed tenor popup.
                setClickAction(ivTenor) { prepareShowPopup(this@FormMoladinActivity) }
                setClickAction(btnTenor) { prepareShowPopup(this@FormMoladinActivity) }

                // The icon is reset to unchecked and then set to checked when the new state is
                // checked, so after each tap it matches agreed.
                setClickAction(checkboxAgree) {
                    var isCheck=!agreed
                    binding.formSecond.apply {

                        checkboxAgree.setImageResource(R.drawable.ic_checkbox_new)

                        if(isCheck){
                            checkboxAgree.setImageResource(R.drawable.ic_checkbox_new_checked)
                        }
                    }

                    agreed=isCheck

                }
            }
        }


    }


    /**
     * This only ever clears valid, so the caller must set it to true first, as submitStep(1) does.
     * Each missing value shows its own toast, so two toasts can appear.
     */
    fun validateField(str: String?, errStr: String) {
        if (str.isNullOrEmpty()) {
            showToastWithDefaults(errStr)
            this@FormMoladinActivity.valid = false
        }
    }

    /**
     * Steps 1 and 2 are independent branches; any other number does nothing.
     */
    fun submitStep(step: Int) {
        if(step==1){
            val bind = binding
            valid=true;
            validateField(vehicleType, resources.getString(R.string.label_moladin_error_5))
            validateField(bpkbOwnership, resources.getString(R.string.label_moladin_error_6))


            // The text fields were already checked by the button handler. Here only the two
            // selections are required before the values are copied.
            if(valid){
                submitForm.name=textOf(bind.formFirst.edtName)
                submitForm.phoneNumber=textOf(bind.formFirst.edtPhoneNumber)
                submitForm.email=textOf(bind.formFirst.edtEmail)
                submitForm.address=textOf(bind.formFirst.edtLocation)
                submitForm.longitude=longitude.toString()
                submitForm.latitude=latitude.toString()
                // The chosen vehicle type is stored as guarantee.
                submitForm.guarantee=vehicleType
                submitForm.bPKBOwnership=bpkbOwnership
                submitForm.referralCode=textOf(bind.formFirst.edtReferralCode)
                // Moves to page 2 and marks page 1 as passed, so a back press returns to it.
                binding.vaForm.displayedChild= 1
                firstFormSubmitted=true
                updateProgress(bind.moladinVpSelector1,bind.moladinVpSelector2,1)
            }


        }

        if(step==2){
            // Tenor is checked before the agreement, so each tap shows at most one toast.
            if(tenor.isEmpty()){
                showToastWithDefaults(getString(R.string.label_moladin_error_7))
            } else if(!agreed){
                showToastWithDefaults(getString(R.string.label_moladin_error_12))
            } else {

                binding.formSecond.apply {
                    submitForm.tenor=tenor
                    submitForm.vehicleBrand=textOf(edtVehicleBrand)
                    submitForm.vehicleType=textOf(edtVehicleType)
                    submitForm.vehicleYear=textOf(edtVehicleYear)
                    submitForm.amount=textOf(edtAmount)

                    // The filled request is pretty-printed with Gson and logged, then handed to
                    // the view model, whose loading signal later drives the success page.
                    val gson = GsonBuilder().setPrettyPrinting().create()
                    val json = gson.toJson(submitForm)
                    AppLogger.log(json)
                    viewModel.submitForm(submitForm)

                }



            }


        }

    }


    /**
     * pos 0 colours the top bar red and the bottom bar grey, and any other pos swaps them. Null
     * bars are skipped, but the label is always updated to pos+1 of 2; for example, pos 1 gives "2
     * dari 2".
     */
    fun updateProgress(divTop:View?,divBottom:View?,pos:Int){

        if(pos==0){
            if (divTop != null) {
                divTop.setBackgroundResource(R.drawable.bg_progress_form_red)
            }
            if (divBottom != null) {
                divBottom.setBackgroundResource(R.drawable.bg_progress_form_grey_2)
            }
        }else{
            if (divTop != null) {
                divTop.setBackgroundResource(R.drawable.bg_progress_form_grey)
            }
            if (divBottom != null) {
                divBottom.setBackgroundResource(R.drawable.bg_progress_form_red_2)
            }
        }

        binding.tvSelectorLabel.apply {
        text=String.format("${pos + 1} dari 2") }

    }



    /**
     * Changes only the visible text; for example, "6" shows "6 Bulan". The tenor field that
     * submitStep(2) checks is not touched, and the text change also fires edtTenor's error
     * clearer.
     */
    fun setTenorLabel(tenor: String) {
        val label="$tenor Bulan"
        binding.formSecond.apply { edtTenor.setText(label) }
    }

    /**
     * Acts only while the error label is showing. The first edit after a failed check hides the
     * label and restores the white background, and later edits do nothing.
     */
    private fun addErrorClearer(
        errorView: TextView,
        editText: EditText
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if(errorView.visibility == View.VISIBLE){
                    errorView.gone()
                    editText.setBackgroundResource(R.drawable.bg_rounded_field_white_8);
                }

            }
        })
    }

    /**
     * From page 2, back returns to page 1 and resets the progress indicator. On the success page
     * it opens MainActivity, and on page 1 it uses the default back behaviour.
     */
    override fun onBackPressed() {
        if(firstFormSubmitted){
            firstFormSubmitted=false
            binding.vaForm.displayedChild= 0
            updateProgress(binding.moladinVpSelector1,binding.moladinVpSelector2,0)
        }else{
            if( binding.vaForm.displayedChild==2){
                MainActivity.start(this)
            }else{
                super.onBackPressed()
            }
        }

    }



    companion object {



        /**
         * 200 ms after the tap, posted on the scroll view itself, ActionRunnable scrolls the
         * vehicle form to its bottom and shows the tenor popup under the tenor field.
         */
        fun prepareShowPopup(activity: FormMoladinActivity) {
            val scrollView = activity.binding.formSecond.scrollableForm2
            scrollView.postDelayed(ActionRunnable(activity), 200)
        }


        /**
         * Works like a radio pair: both boxes are unchecked first. Option 1 then stores "0" and
         * checks box 1, while any other option stores "1" and checks box 2.
         */
        fun selectBpkbOption(activity: FormMoladinActivity, option: Int) {
            val bind2 = activity.binding.formFirst

            bind2.checkboxOption1.setImageResource(R.drawable.ic_checkbox_new_unchecked)
            bind2.checkboxOption2.setImageResource(R.drawable.ic_checkbox_new_unchecked)

            if (option == 1) {
                activity.bpkbOwnership = "0"
                bind2.checkboxOption1.setImageResource(R.drawable.ic_checkbox_new_checked)
            } else {
                activity.bpkbOwnership = "1"
                bind2.checkboxOption2.setImageResource(R.drawable.ic_checkbox_new_checked)
            }
        }

        /**
         * Type 1 selects car and any other value selects motorcycle. Besides the icons, this also
         * switches the brand and type hints on page 2 to match the chosen vehicle.
         */
        fun selectVehicleType(activity: FormMoladinActivity, type: Int) {

            val bind = activity.binding
            val bind2 = bind.formFirst
            val bind3 = bind.formSecond

            bind2.apply {
                ivMoladinTypeCar.setImageResource(R.drawable.ic_car_un_selected)
                ivMoladinTypeMotorcycle.setImageResource(R.drawable.ic_ride_un_selected)

                if (type == 1) {
                    activity.vehicleType = "car"
                    ivMoladinTypeCar.setImageResource(R.drawable.ic_car_selected)
                    bind3.edtVehicleBrand.setHint(activity.getString(R.string.label_moladin_hint_7b))
                    bind3.edtVehicleType.setHint(activity.getString(R.string.label_moladin_hint_8b))
                } else {
                    activity.vehicleType = "motorcycle"
                    ivMoladinTypeMotorcycle.setImageResource(R.drawable.ic_ride_selected)
                    bind3.edtVehicleBrand.setHint(activity.getString(R.string.label_moladin_hint_7c))
                    bind3.edtVehicleType.setHint(activity.getString(R.string.label_moladin_hint_8c))
                }
            }


        }

    }


}
