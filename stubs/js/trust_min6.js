// Stand-in for the Ethereum provider script the DApp browser injects (res/raw/trust_min6.js,
// copied there by build/android-resources.sh). It defines what the page side of the bridge uses:
// trustwallet.Provider (EIP-1193 request/enable/send/sendAsync, setAddress, sendResponse,
// sendError), trustwallet.Web3 and the hook trustwallet.postMessage, which the app's init script
// points at window._tw_. Wallet calls go to the app as {id, name, object, network}; every other
// call goes to the node at config.rpcUrl. Typed data is handed over as it is (raw) with no digest.
(function () {
  var nextId = 1;
  function hex(n) { return "0x" + Number(n).toString(16); }
  function utf8Hex(text) {
    var bytes = unescape(encodeURIComponent(text)), out = "0x";
    for (var i = 0; i < bytes.length; i++) out += ("0" + bytes.charCodeAt(i).toString(16)).slice(-2);
    return out;
  }
  function Provider(config) {
    this.chainId = config.chainId;
    this.rpcUrl = config.rpcUrl;
    this.isDebug = !!config.isDebug;
    this.address = null;
    this.isMetaMask = true;
    this.isTrust = true;
    this.pending = {};
    this.listeners = {};
  }
  Provider.prototype.on = function (event, fn) { (this.listeners[event] = this.listeners[event] || []).push(fn); return this; };
  Provider.prototype.removeListener = function (event, fn) {
    this.listeners[event] = (this.listeners[event] || []).filter(function (f) { return f !== fn; }); return this;
  };
  Provider.prototype.emit = function (event, value) { (this.listeners[event] || []).forEach(function (f) { f(value); }); };
  Provider.prototype.setAddress = function (address) {
    this.address = (address || "").toLowerCase();
    this.emit("accountsChanged", this.address ? [this.address] : []);
  };
  Provider.prototype.sendResponse = function (id, result) {
    var p = this.pending[id];
    if (!p) return;
    delete this.pending[id];
    p.resolve(result);
  };
  Provider.prototype.sendError = function (id, message) {
    var p = this.pending[id];
    if (!p) return;
    delete this.pending[id];
    var error = new Error(message);
    error.code = 4001;
    p.reject(error);
  };
  Provider.prototype.post = function (name, object) {
    var self = this, id = Date.now() * 1000 + (nextId++ % 1000);
    return new Promise(function (resolve, reject) {
      self.pending[id] = { resolve: resolve, reject: reject };
      window.trustwallet.postMessage({ id: id, name: name, object: object, network: "ethereum" });
    });
  };
  Provider.prototype.rpc = function (method, params) {
    return fetch(this.rpcUrl, {
      method: "POST", headers: { "Content-Type": "application/json" },
      body: JSON.stringify({ jsonrpc: "2.0", id: nextId++, method: method, params: params || [] })
    }).then(function (r) { return r.json(); }).then(function (j) {
      if (j.error) throw new Error(j.error.message);
      return j.result;
    });
  };
  Provider.prototype.request = function (args) {
    var method = args.method, params = args.params || [];
    switch (method) {
      case "eth_chainId": return Promise.resolve(hex(this.chainId));
      case "net_version": return Promise.resolve(String(this.chainId));
      case "eth_accounts": return Promise.resolve(this.address ? [this.address] : []);
      case "eth_coinbase": return Promise.resolve(this.address);
      case "eth_requestAccounts": return this.post("requestAccounts", {});
      case "eth_sendTransaction": return this.post("signTransaction", params[0]);
      case "eth_sign": return this.post("signMessage", { data: params[1] });
      case "personal_sign": {
        var data = params[0];
        if (!/^0x[0-9a-fA-F]*$/.test(data)) data = utf8Hex(data);
        return this.post("signPersonalMessage", { data: data });
      }
      case "eth_signTypedData":
      case "eth_signTypedData_v3":
      case "eth_signTypedData_v4": {
        var raw = typeof params[1] === "string" ? params[1] : JSON.stringify(params[1]);
        return this.post("signTypedMessage", { data: utf8Hex(raw), raw: raw });
      }
      case "wallet_watchAsset": {
        var o = params.options || (params[0] && params[0].options) || {};
        return this.post("watchAsset", { type: params.type, contract: o.address, symbol: o.symbol, decimals: o.decimals || 0 });
      }
      case "wallet_switchEthereumChain": return this.post("switchEthereumChain", { chainId: params[0].chainId });
      case "wallet_addEthereumChain": return this.post("addEthereumChain", params[0]);
      default: return this.rpc(method, params);
    }
  };
  Provider.prototype.enable = function () { return this.request({ method: "eth_requestAccounts" }); };
  Provider.prototype.send = function (payload, callback) {
    if (typeof payload === "string") return this.request({ method: payload, params: callback });
    if (callback) return this.sendAsync(payload, callback);
    return this.request(payload);
  };
  Provider.prototype.sendAsync = function (payload, callback) {
    this.request(payload).then(function (result) {
      callback(null, { jsonrpc: "2.0", id: payload.id, result: result });
    }, function (error) { callback(error, null); });
  };
  function Web3(provider) {
    this.currentProvider = provider;
    this.eth = {
      getAccounts: function (cb) { return provider.sendAsync({ method: "eth_accounts", params: [] }, function (e, r) { cb(e, r && r.result); }); }
    };
  }
  window.trustwallet = {
    Provider: Provider,
    Web3: Web3,
    postMessage: function () { throw new Error("no bridge"); }
  };
})();
