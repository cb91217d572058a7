package com.vallavio.vocalsearch.features.presentation.voice

import com.vallavio.vocalsearch.databinding.ActivityVoiceRecognitionBinding
import com.vallavio.vocalsearch.features.presentation.base.activity.BaseActivity
import io.mobitech.lockscreen.browser.R

/**
 * Hosts the voice search; with the extra key_new_search it answers its caller instead of opening
 * the browser.
 */
class VoiceActivity : BaseActivity<ActivityVoiceRecognitionBinding>() {

    override fun getLayoutId() = R.layout.activity_voice_recognition

    override fun getNavHostId() = R.id.nav_host_fragment

    override fun getNavGraphId() = R.xml.nav_voice
}
