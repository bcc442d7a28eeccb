package app.binding2

/**
 * The register form's binding, generated from res/layout/activity_register_v2.xml.
 */
typealias BirthdayFormBinding = id.co.cyvaren.databinding.ActivityRegisterV2Binding
