/*
 * Lets the user switch the app language between English and Arabic. init reads the stored language
 * from Appsharedpref, checks the matching radio button and disables it, so only the other button
 * can be tapped. Tapping it opens a yes/no dialog: yes passes "en" or "ar" to
 * appLangConfig.changeAppLanguage inside lifecycleScope, and no puts the radio selection back.
 * onClickListeners must run after init because it uses the views that init looks up.
 */
package com.brilatro.startupscreen

import android.content.DialogInterface
import android.os.Bundle
import android.widget.RadioButton

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope

import com.brilatro.R
import com.brilatro.core.data.local.Appsharedpref
import com.brilatro.core.data.local.Globals
import com.brilatro.utils.AppLangConfig

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt fills appLangConfig during super.onCreate, so it is ready by the time init and the
 * listeners run.
 */
@AndroidEntryPoint
class LanguageSelectActivity : Hilt_LanguageSelectActivity() {

    @Inject
    lateinit var appLangConfig: AppLangConfig

    /**
     * Null until init assigns it from Appsharedpref.getInstance; the !! in init depends on that
     * assignment coming first.
     */
    var appSharedPref: Appsharedpref? = null


    private lateinit var mBtnLangEnglish: RadioButton
    private lateinit var mBtnLangArabic: RadioButton
    var ivBack: AppCompatImageView? = null


    /**
     * The theme is set before setContentView so the inflated layout uses LightTheme, and init must
     * run before onClickListeners because the listeners dereference the views it finds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.LightTheme)
        setContentView(R.layout.activity_language_select)
        init()
        onClickListeners()
    }


    private fun onClickListeners() {
        ivBack!!.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        mBtnLangEnglish.setOnClickListener {
            val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // The coroutine is tied to this activity's lifecycle, so it is cancelled
                        // if the activity is destroyed before the language change finishes.
                        lifecycleScope.launch {
                            appLangConfig.changeAppLanguage("en",this@LanguageSelectActivity)
                        }
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        // Declined: restore the previous selection
                        mBtnLangEnglish!!.isChecked = false
                        mBtnLangArabic!!.isChecked = true
                    }
                }
            }
            val message = getString(R.string.restart_app_alert)
            showDialogOK(message, dialogClickListener)
        }

        mBtnLangArabic.setOnClickListener {
            val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        lifecycleScope.launch {
                            appLangConfig.changeAppLanguage("ar",this@LanguageSelectActivity)
                        }
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        // Declined: restore the previous selection
                        mBtnLangArabic!!.isChecked = false
                        mBtnLangEnglish!!.isChecked = true
                    }
                }
            }
            val message = getString(R.string.restart_app_alert)
            showDialogOK(message, dialogClickListener)

        }
    }

    /**
     * Both buttons share one listener, which tells them apart by its which argument; closing the
     * dialog any other way is treated as the negative branch, so the previous selection returns.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.yes), okListener)
            .setNegativeButton(getString(R.string.no), okListener)
            .setOnCancelListener { okListener.onClick(it, DialogInterface.BUTTON_NEGATIVE) }
            .create()
            .show()
    }

    private fun init() {
        mBtnLangEnglish = findViewById(R.id.btn_lang_english)
        mBtnLangArabic = findViewById(R.id.btn_lang_arabic)
        ivBack = findViewById(R.id.iv_back)
        appSharedPref = Appsharedpref.getInstance(this)

        // 1 means Arabic; the current language's button is checked and locked
        val lang = appSharedPref!!.language
        // Any stored value other than 1 selects English; for example, 0 checks and disables
        // English and leaves Arabic tappable.
        if (lang == Globals.ARABIC_LANGUAGE_ID) {
            mBtnLangArabic.isChecked = true
            mBtnLangArabic.isEnabled = false
        } else {
            mBtnLangEnglish.isChecked = true
            mBtnLangEnglish.isEnabled = false
        }
    }
}
