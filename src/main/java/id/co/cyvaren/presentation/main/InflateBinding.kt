package id.co.cyvaren.presentation.main

import android.view.LayoutInflater
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityMainBinding

/**
 * Stateless inflater passed to BaseActivity in place of ActivityMainBinding::inflate.
 */
class InflateBinding : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater): ActivityMainBinding {
        // The root is inflated without a parent and not attached; the caller adds it.
        val root = inflater.inflate(R.layout.activity_main, null, false)
        // Throws "Missing required view with ID" when nav_view or vp_main is absent
        return ActivityMainBinding.bind(root)
    }

    companion object {
        val instance = InflateBinding()
    }
}
