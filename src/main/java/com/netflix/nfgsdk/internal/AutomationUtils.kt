/*
 * Lets debug builds steer the app through stored preferences. A JSON blob stored under test_params
 * is unpacked into single preference keys. Those keys then choose the network speed override, the
 * API stack and the country and language overrides. applyAutomationSettings fixes the order of
 * these steps: it unpacks first, and each later step reads what was just written. In release
 * builds the blob is ignored, but any values already stored under the single keys are still
 * applied.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.NullSafeStrings
import com.netflix.mediaclient.util.NfxPrefs
import java.util.Locale
import org.json.JSONObject

class AutomationUtils
{
    companion object
    {
        private val TAG = "nf_AutomationUtils"

        // applied as system prefs
        private val AUTOMATION_STACK_KEY_ABTEST_STACK = "stack"
        private val AUTOMATION_STACK_KEY_ABTEST_COUNTRY = "country"
        private val AUTOMATION_STACK_KEY_ABTEST_LANGUAGE = "language"
        // This key is copied from the blob like the others, but no step in applyAutomationSettings
        // reads it afterwards.
        private val AUTOMATION_STACK_KEY_ACCOUNT_ID = "pft_id"
        // This is the key of the JSON blob itself. readTestParams reads it, and nothing in this
        // class writes it.
        private val AUTOMATION_STACK_KEY_TEST_PARAMS = "test_params"

        /**
         * scenario number: we don't apply this to any netflix prefs but this comes in the test param blob
         */
        private val AUTOMATION_STACK_KEY_SCENARIO = "pft_scenario"

        // The stored value must be decimal digits, because applyNetworkSpeed parses it as an
        // integer index.
        private val AUTOMATION_STACK_KEY_NETWORK_SPEED = "network_speed"
        // applyOverride writes the upper-cased country here. Nothing in this class removes it, so
        // an earlier override stays when the automation country is empty.
        private val DEBUG_OVERRIDE_PREFERENCE_COUNTRY = "debug_override_preference_country"

        private val DEBUG_OVERRIDE_PREFERENCE_LANGUAGE = "debug_override_preference_language"

        //saving against the key below will cause an automatic stack switch
        private val API_STACK_PREFERENCE = "api_stack_preference"

        // These keys are copied from the test params blob. test_params is not in the list, so the
        // blob never rewrites itself. pft_scenario is stored, but no apply step below reads it.
        private val automationKeys: List<String> = listOf(
            AUTOMATION_STACK_KEY_ABTEST_STACK,
            AUTOMATION_STACK_KEY_ABTEST_COUNTRY,
            AUTOMATION_STACK_KEY_ABTEST_LANGUAGE,
            AUTOMATION_STACK_KEY_ACCOUNT_ID,
            AUTOMATION_STACK_KEY_SCENARIO,
            AUTOMATION_STACK_KEY_NETWORK_SPEED
        )

        /**
         * Apply automation key/value pairs (read from shared prefs) so that we override specific prefs/settings.
         * @param context
         */
        fun applyAutomationSettings(context: Context)
        {
            // Runs first, so the blob's values are written under the same keys the steps below
            // read, and they win over older stored ones.
            applyTestParams(context)

            // network speeds
            val networkSpeedString = NfxPrefs.getString(context, AUTOMATION_STACK_KEY_NETWORK_SPEED, null)
            // A missing or empty speed leaves the stored speed override as it is.
            applyNetworkSpeed(context, networkSpeedString)

            // stack access
            val stackString = NfxPrefs.getString(context, AUTOMATION_STACK_KEY_ABTEST_STACK, null)
            applyStack(context, stackString)

            val countryString = NfxPrefs.getString(context, AUTOMATION_STACK_KEY_ABTEST_COUNTRY, null)
            // For example, a stored country of "gb" writes "GB" under the country override key. A
            // missing country leaves the previous override in place.
            applyOverride(context, DEBUG_OVERRIDE_PREFERENCE_COUNTRY, countryString)

            val languageString = NfxPrefs.getString(context, AUTOMATION_STACK_KEY_ABTEST_LANGUAGE, null)
            applyOverride(context, DEBUG_OVERRIDE_PREFERENCE_LANGUAGE, languageString)
        }

        /**
         * For testing, read a string json object from the test_params shared prefs.
         * @param context
         * @return jsonobject (may be empty) of key value pairs read from prefs json string
         */
        private fun readTestParams(context: Context): JSONObject?
        {
            // Stays null when the flag is off or no blob is stored, and callers then change
            // nothing.
            var retVal: JSONObject? = null
            // only run in debug build, just return null if not
            if(com.netflix.mediaclient.util.BuildInfo.isDebug)
            {
                // The blob is read only when the debug flag is set, and is returned as a parsed
                // object.
                val testParamsString = NfxPrefs.getString(context, AUTOMATION_STACK_KEY_TEST_PARAMS, null)
                if(testParamsString!=null)
                {
                    try
                    {
                        // Values of any JSON type are accepted. optString later turns them into
                        // text, so {"network_speed":2} yields "2".
                        retVal = JSONObject(testParamsString)
                    }
                    catch(e: org.json.JSONException)
                    {
                        Log.i(TAG, "Unable to parse automation test params: $e")
                        // Invalid string - treat as unset
                        retVal = JSONObject()
                    }

                }
                else
                {
                    // Returning null here makes applyTestParams leave every stored key untouched.
                    // An unparsable blob, by contrast, clears the keys.
                    Log.i(TAG, "Automation test params not found")
                }
            }
            return retVal
        }

        /**
         * Put the ones from the test parameters blob into regular prefs, these will overwrite any set earlier.
         * Empty values remove the pref.
         * @param context
         */
        private fun applyTestParams(context: Context)
        {
            val testParams = readTestParams(context)
            if(testParams!=null)
            {
                for(key in automationKeys)
                {
                    // optString gives an empty string for an absent key. So every automation key
                    // missing from the blob is removed, and an unparsable blob, read as an empty
                    // object, clears them all.
                    val value = testParams.optString(key)
                    if (value.isEmpty())
                    {
                        NfxPrefs.remove(context, key)
                    }
                    else
                    {
                        // For example, the blob {"stack":"test","country":"us"} stores those two
                        // values and removes language, pft_id, pft_scenario and network_speed.
                        NfxPrefs.putString(context, key, value)
                    }
                }
            }
        }

        /* dump prefs */
        fun dumpPreferences(context: Context)
        {
            // Reads the nfxpref preferences file directly by its name.
            val preferences = context
                    .getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
            // Logs every key and value in the nfxpref file.
            val allTheEntries = preferences.all

            // Only the header line differs between the two cases; the loop below logs nothing when
            // the map is empty.
            if(allTheEntries.isEmpty())
            {
                Log.i(TAG, "Preferences map is empty")
            }
            else
            {
                Log.i(TAG, "Logging preferences map:")
            }

            for((key, value) in allTheEntries)
            {
                Log.i(TAG, "$key: $value")
            }
        }

        /**
         * Store the new stack, if it is valid and any different
         * @param context
         * @param stackString
         */
        private fun applyStack(context: Context, stackString: String?)
        {
            // A null or empty stack keeps the current stack setting.
            if(NullSafeStrings.isEmpty(stackString))
            {
                // intentionally left empty
            }
            else
            {
                stackString?.let()
                {
                    // Locale.ENGLISH keeps the case mapping independent of the device locale. A
                    // Turkish default, for example, would map "i" to a dotted capital.
                    val newStack = com.netflix.mediaclient.service.deviceauth.ApiStack.fromName(it.uppercase(Locale.ENGLISH))
                    // An unrecognised name is only logged, and nothing is stored.
                    if(!com.netflix.mediaclient.service.deviceauth.ApiStack.isKnown(newStack))
                    {
                        Log.i(TAG, "bad userStack choice - ignore $it")
                    }
                    else if(newStack==com.netflix.mediaclient.service.deviceauth.ApiStackPreference.of(context).getApiStack())
                    {
                        Log.i(TAG, "launchStackChoice: $newStack is already the current stack setting. Nothing to do.")
                    }
                    else
                    {
                        // This runs only when the stack really changes, and always before the new
                        // stack is stored.
                        com.netflix.mediaclient.util.d.SignedInStateCleaner.clear(context, null)
                        Log.i(TAG, "changeApiStack setting stack to: $it")
                        // The parsed ApiStack is stored, not the raw string, under the key whose
                        // write switches stacks.
                        NfxPrefs.putApiStack(context, API_STACK_PREFERENCE, newStack)
                    }

                }
            }
        }

        private fun applyNetworkSpeed(context: Context, networkSpeedString: String?)
        {
            if(NullSafeStrings.isEmpty(networkSpeedString))
            {
                // intentionally left empty
            }
            else
            {
                // toInt throws NumberFormatException on non-numeric text. Nothing here catches it,
                // so it leaves applyAutomationSettings(context) before stack, country and language are applied.
                val speed = com.netflix.mediaclient.net.a.NetworkSpeed.fromIndex(networkSpeedString!!.toInt())
                // For example, a stored "2" selects NetworkSpeed.fromIndex(2), and the override
                // keeps that speed's kbps value, not the index.
                com.netflix.mediaclient.net.a.NetworkSpeedOverride.INSTANCE.store(context, speed.getKbps())
            }
        }

        // Only writes, never removes, so an empty value keeps whatever override was stored before.
        private fun applyOverride(context: Context, overrideKey: String, overrideValue: String?)
        {
            if(NullSafeStrings.isEmpty(overrideValue))
            {
                // intentionally left empty
            }
            else
            {
                // The value is stored in upper case, so "us" becomes "US".
                NfxPrefs.putString(context, overrideKey, overrideValue?.uppercase(Locale.ENGLISH))
            }

        }
    }
}
