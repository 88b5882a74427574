// Stand-in for the TronWeb script the DApp browser injects on TRON pages (res/raw/tron_web.js,
// copied there by build/android-resources.sh). It defines what the app's init script and a page
// use: the TronWeb constructor with TronWeb.providers.HttpProvider, setAddress, defaultAddress,
// contract().address, ready, trx.sign / trx.signMessage (handed to window.GSWallet as
// {id, name: "signTransaction" | "sign", object, params}) and trx.sendRawTransaction (to the
// node), and window.transitionPostMessage.sendResponse, by which the app answers.
(function () {
  var pending = {}, nextId = 1;
  function HttpProvider(host) { this.host = host.replace(/\/$/, ""); }
  HttpProvider.prototype.request = function (path, body, method) {
    return fetch(this.host + "/" + path.replace(/^\//, ""), {
      method: method || "POST", headers: { "Content-Type": "application/json" },
      body: body ? JSON.stringify(body) : undefined
    }).then(function (r) { return r.json(); });
  };
  function post(name, object, params) {
    var id = Date.now() * 1000 + (nextId++ % 1000);
    return new Promise(function (resolve, reject) {
      pending[id] = { resolve: resolve, reject: reject };
      window.GSWallet.postMessage(JSON.stringify({ id: id, name: name, object: object, params: params || {} }));
    });
  }
  function answered(result) {
    if (result === "" || result === null || result === undefined) throw new Error("Confirmation declined by user");
    return typeof result === "string" && result.charAt(0) === "{" ? JSON.parse(result) : result;
  }
  function TronWeb(fullNode, solidityNode, eventServer, privateKey) {
    var self = this;
    this.fullNode = typeof fullNode === "string" ? new HttpProvider(fullNode) : fullNode;
    this.solidityNode = typeof solidityNode === "string" ? new HttpProvider(solidityNode) : solidityNode;
    this.eventServer = eventServer;
    this.defaultAddress = { base58: false, hex: false };
    this.ready = false;
    this.contractInfo = { address: null };
    this.trx = {
      sign: function (transaction) {
        return post("signTransaction", transaction, { functionSelector: transaction.__functionSelector || "" }).then(answered);
      },
      signMessage: function (message) { return post("sign", message).then(answered); },
      sendRawTransaction: function (signed) { return self.fullNode.request("wallet/broadcasttransaction", signed); },
      getBalance: function (address) {
        return self.fullNode.request("wallet/getaccount", { address: address || self.defaultAddress.base58, visible: true })
          .then(function (a) { return a.balance || 0; });
      }
    };
    this.trx.signMessageV2 = this.trx.signMessage;
  }
  TronWeb.prototype.setAddress = function (address) {
    this.defaultAddress = { base58: address, hex: false };
  };
  TronWeb.prototype.contract = function () { return this.contractInfo; };
  TronWeb.providers = { HttpProvider: HttpProvider };
  window.TronWeb = TronWeb;
  window.transitionPostMessage = {
    sendResponse: function (id, result) {
      var p = pending[id];
      if (!p) return;
      delete pending[id];
      p.resolve(result);
    }
  };
})();
