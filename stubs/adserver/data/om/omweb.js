// Stand-in OM service script served by the stand-in ad server.
var standInOmService = true;
