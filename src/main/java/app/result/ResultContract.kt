package app.result

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** A launcher of [ResultContract]: a permission name (kind 1) or an Intent (kind 2). */
typealias ResultLauncher = ActivityResultLauncher<Any>

/**
 * The activity result contract the screens register: kind 1 asks for a permission (the result is
 * whether it was granted), kind 2 starts an activity for its result.
 */
@Suppress("UNCHECKED_CAST")
class ResultContract(kind: Int) : ActivityResultContract<Any, Any>() {
    // Any kind other than 1 starts an activity. The input must be a permission String for kind 1
    // and an Intent otherwise; the unchecked cast only fails at launch.
    private val contract = (if (kind == 1) ActivityResultContracts.RequestPermission()
        else ActivityResultContracts.StartActivityForResult()) as ActivityResultContract<Any, Any>

    override fun createIntent(context: Context, input: Any): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any = contract.parseResult(resultCode, intent)

    // Delegating lets RequestPermission answer at once, with no prompt, when the permission is
    // already granted.
    override fun getSynchronousResult(context: Context, input: Any): ActivityResultContract.SynchronousResult<Any>? =
        contract.getSynchronousResult(context, input)
}
