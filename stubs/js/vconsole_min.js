// Stand-in for the on-page debug console script (res/raw/vconsole_min.js, copied there by
// build/android-resources.sh); the app ships it but never injects it. It defines a VConsole
// constructor that does nothing.
window.VConsole = function VConsole() {};
