package com.telvinor.android.core.support.usecase

import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository
import com.telvinor.android.domain.personaldetails.repositories.PersonalDetailsRepository
import com.telvinor.android.domain.support.assistant.model.ZendeskConfigurationDomainModel
import com.telvinor.android.domain.support.chat.mapper.ZendeskPersonalDetailsMapper
import com.telvinor.android.domain.user.repository.UserRepository
import javax.inject.Inject

/**
 * The assistant's contact configuration: the country's chat credentials and the customer's
 * details for the chat, with the country's support e-mail address to fall back on.
 */
class GetZendeskConfiguration @Inject constructor(
    private val personalDetailsRepository: PersonalDetailsRepository,
    private val userRepository: UserRepository,
    private val countryRepository: CountryRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val zendeskPersonalDetailsMapper: ZendeskPersonalDetailsMapper
) {

    fun execute(): ZendeskConfigurationDomainModel {
        val credentials = countryRepository.getCountry()?.let { featureToggleRepository.getChatConfiguration(it.isoCode) }
        // A signed-in customer who entered no e-mail address is reached at the account's.
        val personalDetails = zendeskPersonalDetailsMapper.mapToDomainModel(
            personalDetailsRepository.fullName,
            personalDetailsRepository.emailAddress ?: userRepository.getUser().email,
            personalDetailsRepository.phoneNumber
        )
        return ZendeskConfigurationDomainModel(
            zendeskCredentials = credentials,
            zendeskPersonalDetails = personalDetails,
            customerSupportEmailAddress = TextProvider.getForCountry("assistant", "contact_us_email", "support_email_address")
        )
    }
}
