// Stand-in for the Ethereum provider script the DApp browser injects (res/raw/trust_min6.js,
// copied there by build/android-resources.sh). It defines what the page side of the bridge uses:
// trustwallet.Provider (EIP-1193 request/enable/send/sendAsync, setAddress, sendResponse,
// sendError), trustwallet.Web3 and the hook trustwallet.postMessage, which the app's init script
// points at window._tw_. Wallet calls go to the app as {id, name, object, network}; every other
// call goes to the node at config.rpcUrl. Typed data (v3/v4) goes as {data, raw}: data is the
// EIP-712 digest keccak256(0x1901 || domainSeparator || hashStruct(message)), which the app signs
// without a prefix, raw the readable JSON; plain eth_signTypedData (v1) still goes as the hex of
// its JSON.
(function () {
  var nextId = 1;
  function hex(n) { return "0x" + Number(n).toString(16); }
  function utf8Hex(text) {
    var bytes = unescape(encodeURIComponent(text)), out = "0x";
    for (var i = 0; i < bytes.length; i++) out += ("0" + bytes.charCodeAt(i).toString(16)).slice(-2);
    return out;
  }
  function hexBytes(h) {
    h = h.replace(/^0x/, "");
    if (h.length % 2) h = "0" + h;
    var out = [];
    for (var i = 0; i < h.length; i += 2) out.push(parseInt(h.substr(i, 2), 16));
    return out;
  }
  function utf8Bytes(text) { return hexBytes(utf8Hex(text)); }
  // Keccak-256 (original padding 0x01) over a byte array, 64-bit lanes as BigInt; returns "0x..." hex.
  var B = BigInt, M64 = (B(1) << B(64)) - B(1);
  function rotl(v, n) { return n ? ((v << B(n)) | (v >> B(64 - n))) & M64 : v; }
  function keccakF(s) {
    var R = 1, c = [], x, y, t;
    for (var round = 0; round < 24; round++) {
      for (x = 0; x < 5; x++) c[x] = s[x] ^ s[x + 5] ^ s[x + 10] ^ s[x + 15] ^ s[x + 20];
      for (x = 0; x < 5; x++) {
        var d = c[(x + 4) % 5] ^ rotl(c[(x + 1) % 5], 1);
        for (y = 0; y < 25; y += 5) s[x + y] ^= d;
      }
      var cur = s[1];
      for (x = 1, y = 0, t = 0; t < 24; t++) {
        var ny = (2 * x + 3 * y) % 5, tmp;
        x = y; y = ny; tmp = s[x + 5 * y];
        s[x + 5 * y] = rotl(cur, ((t + 1) * (t + 2) / 2) % 64); cur = tmp;
      }
      for (y = 0; y < 25; y += 5) {
        var row = s.slice(y, y + 5);
        for (x = 0; x < 5; x++) s[y + x] = row[x] ^ (~row[(x + 1) % 5] & M64 & row[(x + 2) % 5]);
      }
      for (var j = 0; j < 7; j++) {
        if (R & 1) s[0] ^= B(1) << B((1 << j) - 1);
        R = ((R << 1) ^ (R & 0x80 ? 0x71 : 0)) & 0xff;
      }
    }
  }
  function keccak256(bytes) {
    var s = [], rate = 136, i, out = "0x";
    for (i = 0; i < 25; i++) s.push(B(0));
    var m = bytes.slice();
    m.push(0x01);
    while (m.length % rate) m.push(0);
    m[m.length - 1] |= 0x80;
    for (var off = 0; off < m.length; off += rate) {
      for (i = 0; i < rate; i++) s[i >> 3] ^= B(m[off + i]) << B(8 * (i & 7));
      keccakF(s);
    }
    for (i = 0; i < 32; i++) out += ("0" + Number((s[i >> 3] >> B(8 * (i & 7))) & B(255)).toString(16)).slice(-2);
    return out;
  }
  // EIP-712 (v3/v4 alike): encodeType, typeHash, encodeData and hashStruct over typed.types.
  function typeDeps(type, types, found) {
    type = type.replace(/(\[\d*\])+$/, "");
    if (!types[type] || found.indexOf(type) >= 0) return found;
    found.push(type);
    types[type].forEach(function (f) { typeDeps(f.type, types, found); });
    return found;
  }
  function encodeType(primary, types) {
    var deps = typeDeps(primary, types, []).filter(function (t) { return t !== primary; }).sort();
    return [primary].concat(deps).map(function (t) {
      return t + "(" + types[t].map(function (f) { return f.type + " " + f.name; }).join(",") + ")";
    }).join("");
  }
  function word(n) {
    var v = B(n);
    if (v < B(0)) v += B(1) << B(256);
    return hexBytes(("0".repeat(64) + v.toString(16)).slice(-64));
  }
  function encodeValue(type, value, types) {
    if (/\]$/.test(type)) {
      var base = type.replace(/\[\d*\]$/, ""), all = [];
      value.forEach(function (v) { all = all.concat(encodeValue(base, v, types)); });
      return hexBytes(keccak256(all));
    }
    if (types[type]) return hexBytes(hashStruct(type, value, types));
    if (type === "string") return hexBytes(keccak256(utf8Bytes(value)));
    if (type === "bytes") return hexBytes(keccak256(/^0x/.test(value) ? hexBytes(value) : utf8Bytes(value)));
    if (type === "bool") return word(value === true || value === "true" ? 1 : 0);
    if (type === "address") return word(value);
    if (/^bytes\d+$/.test(type)) return (hexBytes(value).concat(word(0))).slice(0, 32);
    return word(value);
  }
  function hashStruct(type, data, types) {
    var enc = hexBytes(keccak256(utf8Bytes(encodeType(type, types))));
    types[type].forEach(function (f) { enc = enc.concat(encodeValue(f.type, data[f.name], types)); });
    return keccak256(enc);
  }
  function typedDataDigest(typed) {
    return keccak256([0x19, 0x01].concat(hexBytes(hashStruct("EIP712Domain", typed.domain, typed.types)),
      hexBytes(hashStruct(typed.primaryType, typed.message, typed.types))));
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
        if (method === "eth_signTypedData") return this.post("signTypedMessage", { data: utf8Hex(raw), raw: raw });
        var typed = typeof params[1] === "string" ? JSON.parse(params[1]) : params[1];
        return this.post("signTypedMessage", { data: typedDataDigest(typed), raw: raw });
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
