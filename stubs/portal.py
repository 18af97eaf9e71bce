#!/usr/bin/env python3
"""Stand-in for the portal server (http://portal.example/sadapmilenial/*.php and its images),
which can't be had: serves every endpoint the app calls from portal.json, and one placeholder PNG
for any other path. The app reaches it through the JVM's http.proxyHost=127.0.0.1 and
http.proxyPort=18089 (PORT below)."""
import json, os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

PORT = 18089
HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, "portal.json"), encoding="utf-8"))
PNG = open(os.path.join(HERE, "placeholder.png"), "rb").read()


def newest(items):
    return sorted(items, key=lambda item: int(item["id"]), reverse=True)


def answer(name, q):
    berita, infografis = newest(DATA["berita"]), newest(DATA["infografis"])
    pokok = {item["id"]: item for item in DATA["datapokok"]}.get(q.get("id"), {"tahun": {}})
    return {
        "get_5beritautama.php": lambda: {"berita": berita[:5]},
        "get_5infografisutama.php": lambda: {"infografis": infografis[:5]},
        "get_semuaberita.php": lambda: {"berita": berita},
        "get_berita.php": lambda: {"berita": [b for b in berita if b["id"] == q.get("id")]},
        "get_semuainfografis.php": lambda: {"infografis": infografis},
        "get_infografis.php": lambda: {"infografis": [i for i in infografis if i["id"] == q.get("id")]},
        "get_datapokok.php": lambda: {"datapokok": [{"id": d["id"], "judul": d["judul"]}
                                                    for d in DATA["datapokok"] if d["kategori"] == q.get("kategori")]},
        "get_datapokok_tahun.php": lambda: {"datapokok": [{"tahun": t, "nilai": pokok["tahun"][t]}
                                                          for t in sorted(pokok["tahun"], reverse=True)]},
        "get_publikasi.php": lambda: {"publikasi": DATA["publikasi"]},
    }.get(name)


class Portal(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        name = url.path.rsplit("/", 1)[-1]
        if name.endswith(".php"):
            make = answer(name, {k: v[0] for k, v in parse_qs(url.query).items()})
            body, kind = (json.dumps(make()).encode(), "application/json") if make else (b"", None)
        else:
            body, kind = PNG, "image/png"
        self.send_response(200 if kind else 404)
        self.send_header("Content-Type", kind or "text/plain")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Portal).serve_forever()
