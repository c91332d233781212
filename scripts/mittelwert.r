####useRfriendly Start####
####ver1.0####
# @header<Mittelwert>
# @function<mittelwert>
# @menuTree<Statistik/Mittelwert>
# @searchTags<Mittelwert Durchschnitt Statistik>
# @descriptionStart
# Berechnet den Mittelwert der eingegebenen Zahlen und gibt ihn aus.
# @descriptionStop
# @vectorInput<x, 1:10, 20> Zahlen
# @input<stellen, 2, 5> Nachkommastellen
# @text<titel, Mittelwert, 20> Titel der Ausgabe
# @checkbox<runden, true> Ergebnis runden
####useRfriendly Stop####
mittelwert <- function(x, stellen = 2, titel = "Mittelwert", runden = TRUE) {
	m <- mean(x)
	if (runden) m <- round(m, stellen)
	print(paste(titel, m, sep = ": "))
}
