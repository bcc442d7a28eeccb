// Stand-in VPAID 2.0 JavaScript creative: shows its headline (from AdParameters) for ten seconds,
// opens its click-through on a tap and can be skipped.
function getVPAIDAd() {
  var listeners = {}, slot = null, timer = null, remaining = 10, params = {};

  function fire(name, arg) {
    (listeners[name] || []).forEach(function (callback) { callback(arg); });
  }

  function run() {
    timer = setInterval(function () {
      remaining--;
      if (remaining === 5) { fire("AdVideoMidpoint"); }
      if (remaining <= 0) { stop("AdVideoComplete"); }
    }, 1000);
  }

  function stop(event) {
    clearInterval(timer);
    fire(event);
    fire("AdStopped");
  }

  return {
    handshakeVersion: function () { return "2.0"; },
    initAd: function (width, height, viewMode, bitrate, creativeData, environment) {
      slot = environment.slot;
      try { params = JSON.parse(creativeData.AdParameters || "{}"); } catch (e) { fire("AdError", "bad AdParameters"); return; }
      fire("AdLoaded");
    },
    startAd: function () {
      var box = document.createElement("div");
      box.style.cssText = "position:absolute;top:40%;width:100%;text-align:center;color:#fff;font:24px sans-serif";
      box.textContent = params.headline || "";
      box.onclick = function () { fire("AdClickThru", null, "creative", true); };
      slot.appendChild(box);
      fire("AdStarted");
      fire("AdImpression");
      run();
    },
    stopAd: function () { stop("AdUserClose"); },
    skipAd: function () { stop("AdSkipped"); },
    pauseAd: function () { clearInterval(timer); fire("AdPaused"); },
    resumeAd: function () { run(); fire("AdPlaying"); },
    resizeAd: function () { },
    expandAd: function () { },
    collapseAd: function () { },
    subscribe: function (callback, name) { (listeners[name] = listeners[name] || []).push(callback); },
    unsubscribe: function (callback, name) { listeners[name] = (listeners[name] || []).filter(function (c) { return c !== callback; }); },
    getAdLinear: function () { return true; },
    getAdWidth: function () { return slot ? slot.offsetWidth : 0; },
    getAdHeight: function () { return slot ? slot.offsetHeight : 0; },
    getAdExpanded: function () { return false; },
    getAdSkippableState: function () { return true; },
    getAdRemainingTime: function () { return remaining; },
    getAdDuration: function () { return 10; },
    getAdVolume: function () { return 0; },
    setAdVolume: function () { },
    getAdCompanions: function () { return ""; },
    getAdIcons: function () { return false; }
  };
}
