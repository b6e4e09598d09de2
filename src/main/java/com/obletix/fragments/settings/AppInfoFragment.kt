package com.obletix.fragments.settings

import listeners.CheckedChangeListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AppInfoSettingsBinding
import app.settings.AppInfoBindingInflater
import app.settings.ClickHandler
import app.settings.PrefsBindingAction
import com.obletix.R
import com.obletix.data.models.Account
import com.obletix.data.models.AppUpdate
import views.show
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import helpers.DeviceIdentifier
import java.util.Calendar
import app.loading.BaseSettingsFragment

class AppInfoFragment: BaseSettingsFragment<AppInfoSettingsBinding>({ AppInfoBindingInflater.INSTANCE.invoke(it) as AppInfoSettingsBinding }) {
    var updateJob: Job? = null

    // getTitle returns this same tag as the screen title.
    private val fragmentTag: String = "AppInfoFragment"

    override fun getTitle(): String = fragmentTag

    override fun getContainer(): ConstraintLayout =
        binding.container

    // The update button is the view passed to the base class as content.
    override fun getContentView(): View =
        binding.update


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each value the view model emits is handled by a PrefsBindingAction with code 0 and this
        // fragment.
        viewModel.subscribe { PrefsBindingAction(0, this@AppInfoFragment).invoke(it) }

        var account = Account.getInstance()

        binding.status.setTextColor(Account.getStatusColor(account, view.context))
        binding.status.text = Account.getStatusText(account, requireContext())
        binding.copyright.text = getString(R.string.copy_right, Calendar.getInstance().get(Calendar.YEAR))
        binding.expiry.text = account.getFullExpiryString(context = requireContext(), prefix = R.string.app_expiry)
        // An empty account identifier falls back to the device's own identifier.
        binding.identifier.text = account.identifier.ifEmpty { DeviceIdentifier.get(requireContext()) }
        binding.version.text = "5.3"


        // With no lastUpdate, updateInfo stays as the layout defines it and the button keeps its
        // default label.
        account.lastUpdate?.let { showUpdate(it) }

        // The account goes to the click handler inside a Ref.ObjectRef holder.
        binding.update.setOnClickListener(ClickHandler(this@AppInfoFragment, 0, Ref.ObjectRef<Account>().apply { element = account }))

        binding.adapterToggle.setOnCheckedChangeListener(CheckedChangeListener(1, this@AppInfoFragment))
    }

    // Shows the update name in updateInfo and relabels the button. Calling it again only
    // overwrites both texts and never hides updateInfo.
    fun showUpdate(update: AppUpdate) {
        binding.updateInfo.show()
        binding.updateInfo.text = getString(R.string.new_update_released, update.name)
        binding.update.text = getString(R.string.update)
    }
}
