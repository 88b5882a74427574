package unnamed

typealias ResultCallback = DialogCallback
