// Stand-in verification script named by the OM VAST ad.
var standInVerification = true;
