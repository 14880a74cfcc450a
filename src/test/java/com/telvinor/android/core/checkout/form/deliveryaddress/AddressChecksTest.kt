/*
 * Tests the delivery-address checks in two layers: the field validators and their composite
 * DeliveryAddressValidator on given addresses, then the IsValidCity and
 * IsValidStreetNameAndHouseNumber use cases built on real repositories. The postcode checks run
 * against a Dutch-style country and a restaurant that delivers only to area 1012. The use cases
 * need a country and then a selected location before any input is checked. Without an argument
 * they validate the address stored in DeliveryAddressRepository.
 */
package com.telvinor.android.core.checkout.form.deliveryaddress

import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.IsValidCity
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.IsValidStreetNameAndHouseNumber
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.CityValidator
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.DeliveryAddressValidator
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.PostcodeValidator
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.StreetAndHouseNumberValidator
import com.telvinor.android.domain.checkoutform.deliveryaddress.City
import com.telvinor.android.domain.checkoutform.deliveryaddress.DeliveryAddress
import com.telvinor.android.domain.checkoutform.deliveryaddress.Postcode
import com.telvinor.android.domain.checkoutform.deliveryaddress.StreetAndHouseNumber
import com.telvinor.android.domain.checkoutform.validation.isValid
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.checkout.deliveryaddress.model.DeliveryAddressDataModel
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryAddressRepository
import com.telvinor.android.repositories.config.country.CountryRepositoryImpl
import com.telvinor.android.repositories.restaurant.model.DeliveryCostRange
import com.telvinor.android.repositories.restaurant.model.Restaurant
import com.telvinor.android.repositories.selectedlocation.SelectedLocationRepositoryImpl
import com.telvinor.android.util.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.math.BigDecimal

class AddressChecksTest {

    /**
     * Four digits with the first one not zero, an optional space, then two capital letters.
     */
    private val nl = Country(1, "nl", postcodePattern = "[1-9][0-9]{3} ?[A-Z]{2}", deliveryAreaIdLength = 4)
    /**
     * The restaurant's only delivery area is 1012, with a 10 minimum and a delivery cost of 1.
     */
    private val restaurant = Restaurant("r1", "Napoli", null, true, linkedMapOf(), listOf(
        Restaurant.DeliveryArea("1012", BigDecimal.TEN, listOf(DeliveryCostRange(BigDecimal.ZERO, BigDecimal.ONE)))
    ))
    /**
     * The composite runs the street, postcode and city validators and returns one result per field
     * it checked.
     */
    private val validator = DeliveryAddressValidator(StreetAndHouseNumberValidator(), PostcodeValidator(), CityValidator())

    private fun address(street: String, postcode: String?, city: String) =
        DeliveryAddress(streetAndHouseNumber = StreetAndHouseNumber(street), postcode = postcode?.let { Postcode(it) }, city = City(city))

    @Test
    fun `postcode rules run in order and a null postcode adds no result`() {
        val postcode = PostcodeValidator()
        val at1011 = SelectedLocation.Postcode("1011")
        // A blank value counts as empty before the format is checked.
        assertEquals(PostcodeValidator.Validation.ERROR_EMPTY, postcode.validate(Postcode(" "), nl, restaurant, at1011))
        // 12AB does not match the pattern.
        assertEquals(PostcodeValidator.Validation.ERROR_INVALID_FORMAT, postcode.validate(Postcode("12AB"), nl, restaurant, at1011))
        // Another area than the selected one, where the restaurant does not deliver.
        assertEquals(PostcodeValidator.Validation.ERROR_OUTSIDE_DELIVERY_AREA, postcode.validate(Postcode("1013 AB"), nl, restaurant, at1011))
        // Another area, but the restaurant delivers there.
        assertEquals(PostcodeValidator.Validation.VALID, postcode.validate(Postcode("1012 AB"), nl, restaurant, at1011))
        // The overload without restaurant and location accepts an empty postcode when the country
        // is polygonOnly.
        assertEquals(PostcodeValidator.Validation.VALID, postcode.validate(Postcode(""), nl.copy(polygonOnly = true)))

        // The postcode is null, so only two results come back: the street lacks a house number and
        // the city is empty.
        assertEquals(
            listOf(StreetAndHouseNumberValidator.Validation.ERROR_NO_HOUSENUMBER, CityValidator.Validation.ERROR_EMPTY),
            validator.validate(address("Damrak", null, ""), nl)
        )
        // A full address gives three results, one per field.
        assertEquals(3, validator.validate(address("Damrak 1", "1012 AB", "Amsterdam"), nl, restaurant).size)
        // One failing field, here the postcode outside the delivery area, makes the whole list
        // invalid.
        assertFalse(validator.validate(address("Damrak 1", "1013 AB", "Amsterdam"), nl, restaurant, at1011).isValid())
    }

    @Test
    fun `field checks fall back to the stored address and need country and location`() = runBlocking {
        // Newly built repositories, all empty, so each missing precondition can be reached in
        // turn.
        val countries = CountryRepositoryImpl()
        val locations = SelectedLocationRepositoryImpl()
        val addresses = DeliveryAddressRepository()
        val isValidCity = IsValidCity(countries, locations, addresses, CityValidator())
        val isValidStreet = IsValidStreetNameAndHouseNumber(countries, locations, addresses, StreetAndHouseNumberValidator())

        // The country is checked first, so this error comes before any missing location is
        // reported.
        assertEquals(Result.Error("No country"), isValidCity.execute())
        countries.setCountry(nl)
        assertEquals(Result.Error("No location selected"), isValidStreet.execute(StreetAndHouseNumber("Damrak 1")))
        locations.setSelectedLocation(SelectedLocation.Postcode("1012"))
        // With a country and a location but no argument and no stored address, there is nothing to
        // check.
        assertEquals(Result.Error("No input"), isValidCity.execute())

        // The stored address is used when no argument is given.
        addresses.setAddress(DeliveryAddressDataModel("1012", "nl", streetAndHouseNumber = "Damrak", city = "Amsterdam"))
        assertEquals(Result.Success(CityValidator.Validation.VALID), isValidCity.execute())
        // The stored street has no house number, so the check succeeds as a call but reports that
        // error.
        assertEquals(Result.Success(StreetAndHouseNumberValidator.Validation.ERROR_NO_HOUSENUMBER), isValidStreet.execute())
    }
}
