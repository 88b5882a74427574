package unnamed

// The asset screens whose view model holds nothing of its own use the empty default one.
typealias SetAssetsViewModel = DefaultViewModel
typealias SearchSetAssetsViewModel = DefaultViewModel
typealias RechargeViewModel = DefaultViewModel
typealias TransDetailsViewModel = DefaultViewModel
typealias PayListViewModel = DefaultViewModel
