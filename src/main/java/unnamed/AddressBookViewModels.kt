package unnamed

// The address book screens hold nothing in their view model: the empty default one serves.
typealias AddressBookViewModel = DefaultViewModel
typealias EtAddressViewModel = DefaultViewModel
