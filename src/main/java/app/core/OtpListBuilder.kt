/*
 * Builds the grouped one-time-password list. groupByHeader folds a flat list of header and entry
 * items into an insertion-ordered map from account name to user data. toListItems expands such a
 * map back into header and entry items and computes each entry's current code through
 * generateCode. Codes are time-based for TOTP accounts and counter-based for every other type,
 * both from a Base32-decoded secret.
 */
package app.core

import dev.turingcomplete.kotlinonetimepassword.HmacOneTimePasswordConfig
import dev.turingcomplete.kotlinonetimepassword.HmacOneTimePasswordGenerator
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator

import java.util.concurrent.TimeUnit

import nav.gov.hu.icon2fa.auth.data.locale.model.UserData
import nav.gov.hu.icon2fa.auth.ui.model.totp.AccountType
import nav.gov.hu.icon2fa.auth.ui.model.totp.HeaderListItem
import nav.gov.hu.icon2fa.auth.ui.model.totp.ListItem
import nav.gov.hu.icon2fa.auth.ui.model.totp.OTPConfig
import nav.gov.hu.icon2fa.auth.ui.model.totp.OTPListItem

class OtpListBuilder {


    /**
     * Generates HOTP/TOTP code
     */
    fun generateCode(type: AccountType, secret: String, otpConfig: OTPConfig): String {
        // Any type other than TOTP takes the counter-based HOTP branch.
        return if (type == AccountType.TOTP) {
            // The configured period is read as seconds, so the code changes with each time window.
            val totp = TimeBasedOneTimePasswordGenerator(
                Base32Codec().decode(secret),
                TimeBasedOneTimePasswordConfig(
                    otpConfig.period,
                    TimeUnit.SECONDS,
                    otpConfig.digits,
                    otpConfig.algorithm
                )
            )
            totp.generate()
        } else {
            val hotp = HmacOneTimePasswordGenerator(
                Base32Codec().decode(secret),
                HmacOneTimePasswordConfig(otpConfig.digits, otpConfig.algorithm)
            )
            // The code depends only on the stored counter; nothing here advances it.
            hotp.generate(otpConfig.counter)
        }
    }


    /**
     * Transforms otpList to a hashmap,
     * where keys are the accountNames, values are OTPUserDataList
     */
    fun groupByHeader(domainList: List<ListItem>): LinkedHashMap<String, ArrayList<UserData>> {
        val mapList = LinkedHashMap<String, ArrayList<UserData>>()
        // key holds the name of the most recent header, and each following entry is appended to
        // that header's group.
        var key = ""
        domainList.forEach {
            when (it) {
                is HeaderListItem -> {
                    // A repeated header name replaces the earlier group with a new empty list,
                    // which discards the entries already gathered under it.
                    mapList[it.accountName] = ArrayList()
                    key = it.accountName
                }

                is OTPListItem -> {
                    val otpData = UserData(
                        it.userName,
                        it.secret,
                        it.type,
                        it.hotpState,
                        it.otpConfig
                    )
                    // If key has no group in the map, the lookup yields null and the entry is
                    // skipped, for example an entry that comes before every header.
                    mapList[key]?.add(otpData)
                }
            }
        }
        // Headers with no entries are removed, so every key that remains maps to a non-empty list.
        mapList.values.removeIf { it.isEmpty() }
        return mapList
    }


    /**
     * Transforms map of OTPUserDataList to a list of ListItems
     */
    fun toListItems(data: LinkedHashMap<String, ArrayList<UserData>>): List<ListItem> {
        return mutableListOf<ListItem>().apply {
            data.forEach {
                // Each group yields its header followed by its entries, in map insertion order,
                // and codes are generated anew on every call.
                add(HeaderListItem(it.key))
                addAll(it.value.map { user ->
                    OTPListItem(
                        userName = user.accountName,
                        code = generateCode(user.type, user.secret, user.otpConfig),
                        secret = user.secret,
                        parentName = it.key,
                        type = user.type,
                        otpConfig = user.otpConfig,
                        hotpState = user.hotpState,
                    )
                })
            }
        }
    }
}
