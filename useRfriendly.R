# Startet useRfriendly in R: R ist der Host, holt das Fenster über rJava und führt
# die Befehle aus, die das Fenster in die Warteschlange von model.RSchnittstelle stellt.
library(rJava)
# Das Rprofile.site von R-Portable setzt directory, sonst bin/ im Arbeitsverzeichnis
if (!exists("directory")) directory <- file.path(getwd(), "bin")
.jinit(c(directory, Sys.glob(file.path(dirname(directory), "lib", "*.jar"))))
urf <- J("model.RSchnittstelle")$getInstance()
urf$setSize("800", "600")
repeat {
	befehl <- urf$toString()
	if (befehl == "") {
		Sys.sleep(0.1)
	} else if (befehl == "quit") {
		urf$quit()
		break
	} else if (startsWith(befehl, "Version:")) {
		cat(befehl)
	} else {
		urf$enableWindow(FALSE)
		tryCatch(eval(parse(text = befehl), envir = globalenv()),
			error = function(e) print(e))
		urf$enableWindow(TRUE)
	}
}
