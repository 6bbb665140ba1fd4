// Shows what the server answers at the address the page is given as "base" (api/tos or api/faq).
var base = decodeURIComponent((/[?&]base=([^&]*)/.exec(location.search) || [])[1] || '');
var xhr = new XMLHttpRequest();
xhr.open('GET', base);
xhr.setRequestHeader('Accept', 'application/json');
xhr.onload = function () {
    var j = JSON.parse(xhr.responseText);
    document.getElementById('content').innerHTML = (j.data && j.data.content) || j.message || '';
};
xhr.onerror = function () {
    document.getElementById('content').textContent = 'Halaman tidak dapat dimuat.';
};
xhr.send();
