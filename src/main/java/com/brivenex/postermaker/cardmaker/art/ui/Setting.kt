/*
 * Portrait-only settings screen in which each row fires an outgoing Intent: share text, a feedback
 * email, and two web links read from string resources, plus a back button. Every Intent is built
 * from resources at click time. Only the feedback Intent catches exceptions; the others let
 * startActivity failures propagate.
 */
package com.brivenex.postermaker.cardmaker.art.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.brivenex.postermaker.cardmaker.art.R
import com.brivenex.postermaker.cardmaker.art.databinding.ActivitySettingBinding

class Setting : AppCompatActivity() {
    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is fixed before the layout is inflated.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // Listeners read binding, so they must be attached after setContentView has assigned it.
        setClicklisteners()
    }

    private fun setClicklisteners() {
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        // The share text is share_extra_text followed directly by the package name literal, with
        // no separator, so the resource must supply any spacing. The ACTION_SEND is started with
        // no chooser.
        binding.liSahre.setOnClickListener {
            val intent: Intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT, resources.getString(R.string.share_extra_text)
                        + "com.brivenex.postermaker.cardmaker.art"
            )
            intent.type = resources.getString(R.string.text_plain)
            startActivity(intent)

        }
        binding.liFeedback.setOnClickListener {
            try {
                val email_Intent = Intent(Intent.ACTION_SEND)
                // EXTRA_EMAIL and EXTRA_CC take String arrays, each holding one address here.
                email_Intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf<String>(resources.getString(R.string.feedback_email))
                )
                email_Intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    resources.getString(R.string.main_extra)
                )
                email_Intent.putExtra(
                    Intent.EXTRA_CC,
                    arrayOf<String>(resources.getString(R.string.mail_cc))
                )
                // The intent is restricted to the single package named by google_pack and started
                // directly, so a missing app throws. Any exception while building or starting it
                // ends in the gmail_not_found toast.
                email_Intent.setType(resources.getString(R.string.text_html))
                email_Intent.setPackage(resources.getString(R.string.google_pack))
                startActivity(email_Intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, resources.getString(R.string.gmail_not_found), Toast.LENGTH_SHORT).show()
            }
        }
        binding.liPrivacy.setOnClickListener {
            // Both link rows parse a resource string as a URI and open it with ACTION_VIEW,
            // outside any try block.
            val privacyUrl: String = resources.getString(R.string.privacy)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(privacyUrl)
                )
            )
        }
        binding.liMoreapps.setOnClickListener {

            val moreAppsUrl = resources.getString(R.string.moreapps)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(moreAppsUrl)
                )
            )
        }
    }
}
